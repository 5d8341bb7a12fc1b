// Part of the backend stand-in (see Backend): the wallet paths.
package backend;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(Backend backend) {
    }
}
