/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenlador.android.findjob.util;

public class Placeholder {
}
