package model;

/**
 * The data an image request carries.
 */
public class Payload {}
