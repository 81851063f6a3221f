/*
 * Declares an empty class with no fields or methods.
 */
package com.mivefen.scare.beans;

public class VideoClass {
}
