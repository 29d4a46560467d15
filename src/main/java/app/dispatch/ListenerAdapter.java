package app.dispatch;

import app.result.ResultBuilder;

/**
 * Hands a channel answer to the waiting ResultBuilder. Kind 0 carries credentials, kind 1 a DNS
 * answer; both pass the value on as it came.
 */
public final class ListenerAdapter {
    public final ResultBuilder builder;
    public final int kind;

    public ListenerAdapter(ResultBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    public void success(Object value) {
        builder.set(value);
    }

    public void error(Throwable t) {
        builder.setException(t);
    }
}
