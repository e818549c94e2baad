// Stand-in for the database backup server (an outside server): stores each uploaded body under
// the name given in ?filename= and answers 200.
//
//   java stubs/BackupServer.java <port> <folder>
//
// An order's dbBackupUrl of http://127.0.0.1:<port>/upload points the display at it.

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class BackupServer {

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: <port> <folder>");
            System.exit(2);
        }
        Path folder = Files.createDirectories(Path.of(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String fileName = "upload.bin";
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("filename=")) {
                        fileName = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
                    }
                }
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            Path target = folder.resolve(Path.of(fileName).getFileName().toString());
            Files.write(target, body);
            System.out.println("stored " + body.length + " bytes as " + target);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("backup server on 127.0.0.1:" + args[0] + ", storing in " + folder);
    }
}
