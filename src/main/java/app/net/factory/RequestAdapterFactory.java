package app.net.factory;

import f7.c_2;

/**
 * Every call to b returns a new g7.a_2 instance.
 */
public class RequestAdapterFactory extends b7.a_2 {
    @Override
    public c_2 b() {
        return new g7.a_2();
    }
}
