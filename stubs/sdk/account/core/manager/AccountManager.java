// Stand-in for the account SDK (sdk.account.core), which is not served: a client with no account signed in, so its
// cache holds no user.
package sdk.account.core.manager;

public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public final Cache cache = new Cache();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public static class Entry {
        public final Object payload;

        public Entry(Object payload) {
            this.payload = payload;
        }
    }

    public static class Cache {
        private volatile Entry latest;

        /** The last signed-in user's entry, or null when nobody has signed in. */
        public Entry latest() {
            return latest;
        }
    }
}
