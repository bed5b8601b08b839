package com.yx.tongjun;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

import backend.Backend;

/**
 * A test whose app talks to a Backend: started and set as the app's server (AppRun.startBackend)
 * before each test, closed after it. A subclass's own @Before steps run once it is there.
 */
public abstract class WithBackend {

    protected Backend backend;

    @Before
    public void startBackend() throws IOException {
        backend = AppRun.startBackend();
    }

    @After
    public void closeBackend() {
        backend.close();
    }
}
