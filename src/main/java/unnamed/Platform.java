package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

import static android.os.Build.VERSION.SDK_INT;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;

public class Platform {
  /**
   * Worked out once, when the class is initialized, and shared by every caller.
   */
  public static final Platform defaultInstance = findPlatform();

  public static Platform getDefaultInstance() {
    return defaultInstance;
  }

  public static Platform findPlatform() {
    // The Dalvik VM name identifies Android; any other VM is treated as Java 8 capable.
    return "Dalvik".equals(System.getProperty("java.vm.name"))
        ? new AndroidPlatform()
        : new Platform(true);
  }

  public final boolean isJava8;
  public final @Nullable Constructor<Lookup> lookupConstructor;

  /**
   * The Lookup constructor is only looked up when isJava8 is true. It stays null if it is missing,
   * and invokeDefaultMethod then falls back to MethodHandles.lookup().
   */
  public Platform(boolean isJava8) {
    this.isJava8 = isJava8;

    Constructor<Lookup> initializedLookupConstructor = null;
    if (isJava8) {
      try {
        initializedLookupConstructor =
            Lookup.class.getDeclaredConstructor(Class.class, int.class);
        initializedLookupConstructor.setAccessible(true);
      } catch (NoClassDefFoundError | NoSuchMethodException ignored) {
      }
    }
    lookupConstructor = initializedLookupConstructor;
  }

  /** Returns an ordered list of call adapter factories. */
  public List<? extends CallAdapter.Factory> createCallAdapterFactories(@Nullable Executor callbackExecutor) {
    ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(callbackExecutor);
    // Order matters: the Java 8 factory comes first, so it is tried before the executor factory.
    return isJava8 ? asList(Java8CallAdapterFactory.INSTANCE, executorFactory)
        : singletonList(executorFactory);
  }

  /** Returns an ordered list of converter factories. */
  public List<? extends Converter.Factory> createConverterFactories() {
    return isJava8 ? singletonList(Java8ConverterFactory.INSTANCE) : emptyList();
  }

  public int getDefaultMethodMode() {
    // Java 8 platforms return 1 and all others return 0.
    return isJava8 ? 1 : 0;
  }

  @Nullable
  @IgnoreJRERequirement
  public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object, Object... args)
      throws Throwable {
    Constructor<Lookup> lookupConstructor = this.lookupConstructor;
    if (lookupConstructor != null) {
      // A Lookup built with mode -1 has full access to declaringClass. That is what lets
      // unreflectSpecial call the interface's default method on the proxy.
      return lookupConstructor
          .newInstance(declaringClass, -1)
          .unreflectSpecial(method, declaringClass)
          .bindTo(object)
          .invokeWithArguments(args);
    }
    return MethodHandles.lookup()
        .unreflectSpecial(method, declaringClass)
        .bindTo(object)
        .invokeWithArguments(args);
  }

  @IgnoreJRERequirement
  public boolean isDefaultMethod(Method method) {
    return isJava8 && method.isDefault();
  }

  @Nullable
  public Executor defaultCallbackExecutor() {
    // Null means no callback executor by default; only AndroidPlatform supplies one.
    return null;
  }

  public static final class AndroidPlatform extends Platform {
    public AndroidPlatform() {
      // Default methods exist only on API 24 and later, so that level sets isJava8.
      super(SDK_INT >= 24);
    }

    @Override
    public Executor defaultCallbackExecutor() {
      return new MainThreadExecutor();
    }

    @Override
    @Nullable
    public Object invokeDefaultMethod(
        Method method, Class<?> declaringClass, Object object, Object... args) throws Throwable {
      // On API 24 and 25, isDefaultMethod can be true but this call always throws; only API 26 and
      // later reach the super call.
      if (SDK_INT < 26) {
        throw new UnsupportedOperationException(
            "Calling default methods on API 24 and 25 is not supported");
      }
      return super.invokeDefaultMethod(method, declaringClass, object, args);
    }

    public static final class MainThreadExecutor implements Executor {
      public final Handler handler = new Handler(Looper.getMainLooper());

      @Override
      public void execute(Runnable r) {
        // Posts the runnable to the main looper, so it runs later on the UI thread and never
        // inline.
        handler.post(r);
      }
    }
  }
}
