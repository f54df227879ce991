/*
 * Declares a class that has no fields or methods.
 */
package com.callelia.beautyonline.coach.tools;

public class PushUtil {
}
