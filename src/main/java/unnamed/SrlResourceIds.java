/*
 * Two int constants with consecutive values, copied into callers at compile time.
 */
package unnamed;

public final class SrlResourceIds {
  public static final int srl_component_falsify = 2131624359;

  public static final int srl_content_empty = 2131624360;
}
