// Stand-in for the payment SDK's HTTP client. Its requests go to the stand-in payment server in
// process (see RequestUtils), so it holds no connection.
package unnamed;

final class NetworkClient {
}
