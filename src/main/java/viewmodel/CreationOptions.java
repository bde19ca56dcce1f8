package viewmodel;

/**
 * Extra values handed to a ViewModel factory.
 */
public class CreationOptions {}
