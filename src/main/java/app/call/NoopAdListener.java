package app.call;

/**
 * a() does nothing, and the constructor ignores its argument.
 */
public class NoopAdListener extends c.g.b.c.a.c_2 {
    @Override
    public void a() {
    }

    public NoopAdListener(ThemeDownloadClickListener downloadClick) {
    }
}
