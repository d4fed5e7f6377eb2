package unnamed

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Address

/**
 * The route used to reach an address: a specific selection of a proxy and a socket address.
 */
class Route2(val address: Address, val proxy: Proxy, val socketAddress: InetSocketAddress) {

    /** True when the address has [Address.sslSocketFactory] and the proxy is an HTTP proxy. */
    fun usesHttpProxy(): Boolean {
        return address.sslSocketFactory != null && proxy.type() == Proxy.Type.HTTP
    }

    /**
     * All three fields take part, so the same address reached through a different proxy is a
     * different route.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Route2
                && other.address == address
                && other.proxy == proxy
                && other.socketAddress == socketAddress)
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal routes always hash alike.
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    /** Returns a string like "Route{<socket address>}". */
    override fun toString(): String {
        // Omits address and proxy, so distinct routes can print the same.
        return "Route{$socketAddress}"
    }
}
