/*
 * Stand-in for the app maker's server that HTTPPost asks on a first start,
 * which is not available. It listens on this machine's loopback address and
 * answers each POST with the reply it was started with, printing what it got.
 *
 * Start: java server.FlagServer [port] [reply]   (defaults 8765, Yes)
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class FlagServer {

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
				args.length > 1 ? args[1] : "Yes");
	}

	public static HttpServer start(int port, final String reply) throws IOException {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				InputStream in = exchange.getRequestBody();
				for (int b; (b = in.read()) != -1;) {
					body.write(b);
				}
				System.out.println("FlagServer " + exchange.getRequestMethod() + " "
						+ exchange.getRequestURI() + " " + body);
				byte[] answer = reply.getBytes("UTF-8");
				exchange.sendResponseHeaders(
						"POST".equals(exchange.getRequestMethod()) ? 200 : 405, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
		System.out.println("FlagServer on " + server.getAddress() + " answers " + reply);
		return server;
	}
}
