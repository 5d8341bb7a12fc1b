// Part of the backend stand-in (see Backend): the orders paths.
package backend;

final class OrdersRoutes {
    private OrdersRoutes() {
    }

    static void register(Backend backend) {
    }
}
