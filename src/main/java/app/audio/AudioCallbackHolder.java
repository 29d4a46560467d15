package app.audio;

import app.binding.CallbackBinder;
import app.executor.AudioCallback;

/** An audio source's recording callback and the executor it runs on. */
public final class AudioCallbackHolder {
    public enum State { CONFIGURED, STARTED, RELEASED }

    public State state = State.CONFIGURED;
    public AudioCallback callbackExecutor;
    public CallbackBinder callbackBinder;
}
