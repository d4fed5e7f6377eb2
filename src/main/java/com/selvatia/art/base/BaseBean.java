package com.selvatia.art.base;

import java.io.Serializable;

/**
 * Base of the server beans; Serializable so beans travel in intent extras.
 */
public class BaseBean implements Serializable {
}
