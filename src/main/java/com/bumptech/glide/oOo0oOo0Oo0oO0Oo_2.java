package com.bumptech.glide;

/**
 * The image loader that request managers belong to.
 */
public class oOo0oOo0Oo0oO0Oo_2 {}
