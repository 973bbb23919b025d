package app.startup.tasks;

import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00ooO00_2;

public final class ThrowableLogConsumer implements o00ooO00_2<Throwable> {
    public static final ThrowableLogConsumer INSTANCE = new ThrowableLogConsumer();

    @Override
    public final void accept(Throwable t) {
        StartupReceiver receiver = StartupReceiver.INSTANCE;
        o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO.ooo0OoO.o00OOO log = StartupLog.createDefaultTag();
        // undo the XOR chaining of the encoded bytes
        byte[] bs = {};
        int i;
        for (int i1 = 16; i1 >= 1; i1 = i) {
            byte b = bs[i1];
            i = i1 - 1;
            bs[i1] = (byte) (b ^ bs[i]);
        }
        bs[0] = (byte) ((byte) 92 ^ bs[0]);
        log.oOoo0oO(t, new String(bs, o00000oO.oo0O00.oO0oOo00.oO0oOo00));
    }
}
