/*
 * Declares an empty final class with no members.
 */
package com.prinono.black_shalit_video.common;

public final class Empty {
}
