/*
 * One no-argument void method, so a lambda can implement it.
 */
package callbacks;

public interface Callback {
    void onDismissed();
}
