// Part of the backend stand-in (see Backend): the shop paths.
package backend;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(Backend backend) {
    }
}
