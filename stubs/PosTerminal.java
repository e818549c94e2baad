// Stand-in for the POS terminal (an outside program): sends JSON lines to the display's order
// receiver over TCP and prints each reply line, or sends one multicast command as a UDP datagram.
//
//   java stubs/PosTerminal.java send <host> <port> <line | @file> ...
//   java stubs/PosTerminal.java multicast <port> <serverId>.<COMMAND>
//
// A "@file" argument sends that file's JSON as one line. Each line waits for its reply (a pairing
// request waits for the user's decision, up to 50 s on the display).

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class PosTerminal {

    public static void main(String[] args) throws Exception {
        if (args.length >= 4 && args[0].equals("send")) {
            send(args[1], Integer.parseInt(args[2]), args);
        } else if (args.length == 3 && args[0].equals("multicast")) {
            byte[] data = args[2].getBytes(StandardCharsets.UTF_8);
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), Integer.parseInt(args[1])));
            }
            System.out.println("sent multicast command: " + args[2]);
        } else {
            System.err.println("usage: send <host> <port> <line | @file> ... | multicast <port> <serverId>.<COMMAND>");
            System.exit(2);
        }
    }

    private static void send(String host, int port, String[] args) throws Exception {
        try (Socket socket = new Socket(host, port)) {
            socket.setSoTimeout(70_000);
            PrintWriter writer = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            for (int i = 3; i < args.length; i++) {
                String line = args[i].startsWith("@")
                        ? String.join("", Files.readAllLines(Path.of(args[i].substring(1)))).trim()
                        : args[i];
                System.out.println("> " + line);
                writer.println(line);
                String reply = reader.readLine();
                System.out.println("< " + reply);
                if (reply == null) {
                    return;
                }
            }
        }
    }
}
