// Part of the backend stand-in (see Backend): the exchange paths.
package backend;

final class ExchangeRoutes {
    private ExchangeRoutes() {
    }

    static void register(Backend backend) {
    }
}
