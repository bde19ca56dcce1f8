// Stand-in for Glide: the image loader that request managers belong to.
package com.bumptech.glide;

public class Glide {}
