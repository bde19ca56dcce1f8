package model;

/**
 * One pooled entry.
 */
public final class Entry {}
