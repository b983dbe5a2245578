// Seen only by arouter-compiler, which looks this type up by name; never part of the app.
package android.support.v4.app;

public class Fragment {
}
