/*
 * Single-method command interface; perform takes no input and returns nothing.
 */
package app;

public interface Action {
    void perform();
}
