package ui;

/** Holds a target and, for a clock, its shared date, its ticker and its views. */
public class Holder {
    public Object target;
    public Object date;
    public Object format;
    public Object views;
}
