/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.zenlador.android.findjob.util;

public class Placeholder2 {
}
