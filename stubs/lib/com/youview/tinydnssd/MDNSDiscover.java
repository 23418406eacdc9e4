// Stands in for com.youview.tinydnssd.MDNSDiscover of the tinydnssd library (not served): one mDNS
// query for the instances of a service type, read into their SRV and TXT records. Only what
// csrmesh2.MeshService reads: Result.srv.fqdn and Result.txt.dict.
package com.youview.tinydnssd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MDNSDiscover {

    public static class SRV {
        public String fqdn;
        public int port;
        public String target;
    }

    public static class TXT {
        public String fqdn;
        public Map<String, String> dict = new HashMap<>();
    }

    public static class Result {
        public SRV srv;
        public TXT txt;
    }

    /**
     * Asks the local link once (a legacy unicast query to 224.0.0.251:5353) for the instances of
     * the service type, for example "_csrmeshgw._tcp.local.", and gathers the answers that come
     * within the timeout. Only instances that answered with both an SRV and a TXT record are
     * returned, keyed by instance name.
     */
    static Map<String, Result> discover(String serviceType, int timeoutMillis) throws IOException {
        Map<String, SRV> srvs = new HashMap<>();
        Map<String, TXT> txts = new HashMap<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] query = query(serviceType);
            socket.send(new DatagramPacket(query, query.length, InetAddress.getByName("224.0.0.251"), 5353));
            long end = System.currentTimeMillis() + timeoutMillis;
            byte[] buffer = new byte[9000];
            while (System.currentTimeMillis() < end) {
                socket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                    read(packet.getData(), srvs, txts);
                } catch (SocketTimeoutException e) {
                    break;
                } catch (RuntimeException e) {
                    // a malformed answer: skip it
                }
            }
        }
        Map<String, Result> results = new HashMap<>();
        for (String name : srvs.keySet()) {
            if (txts.containsKey(name)) {
                Result result = new Result();
                result.srv = srvs.get(name);
                result.txt = txts.get(name);
                results.put(name, result);
            }
        }
        return results;
    }

    private static byte[] query(String serviceType) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0}, 0, 12);
        for (String label : serviceType.split("\\.")) {
            byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(new byte[] {0, 0, 12, 0, 1}, 0, 5);
        return out.toByteArray();
    }

    /**
     * Reads the SRV and TXT records of every section of one response.
     */
    private static void read(byte[] p, Map<String, SRV> srvs, Map<String, TXT> txts) {
        int[] pos = {12};
        int questions = u16(p, 4);
        int records = u16(p, 6) + u16(p, 8) + u16(p, 10);
        for (int i = 0; i < questions; i++) {
            readName(p, pos);
            pos[0] += 4;
        }
        for (int i = 0; i < records; i++) {
            String owner = readName(p, pos);
            int type = u16(p, pos[0]);
            int length = u16(p, pos[0] + 8);
            int data = pos[0] + 10;
            if (type == 33) {
                SRV srv = new SRV();
                srv.fqdn = owner;
                srv.port = u16(p, data + 4);
                srv.target = readName(p, new int[] {data + 6});
                srvs.put(owner, srv);
            } else if (type == 16) {
                TXT txt = new TXT();
                txt.fqdn = owner;
                for (int at = data; at < data + length; at += 1 + (p[at] & 0xff)) {
                    String entry = new String(p, at + 1, p[at] & 0xff, StandardCharsets.UTF_8);
                    int equals = entry.indexOf('=');
                    if (equals > 0) {
                        txt.dict.put(entry.substring(0, equals), entry.substring(equals + 1));
                    }
                }
                txts.put(owner, txt);
            }
            pos[0] = data + length;
        }
    }

    /**
     * Reads a name at pos[0] and moves pos[0] past it. A compression pointer may only point back.
     */
    private static String readName(byte[] p, int[] pos) {
        StringBuilder name = new StringBuilder();
        int at = pos[0];
        boolean jumped = false;
        while (true) {
            int length = p[at] & 0xff;
            if (length == 0) {
                at++;
                break;
            }
            if ((length & 0xc0) == 0xc0) {
                int target = ((length & 0x3f) << 8) | (p[at + 1] & 0xff);
                if (target >= at) {
                    throw new IllegalArgumentException("Forward name pointer");
                }
                if (!jumped) {
                    pos[0] = at + 2;
                }
                jumped = true;
                at = target;
                continue;
            }
            name.append(new String(p, at + 1, length, StandardCharsets.UTF_8)).append('.');
            at += length + 1;
        }
        if (!jumped) {
            pos[0] = at;
        }
        return name.toString();
    }

    private static int u16(byte[] p, int at) {
        return ((p[at] & 0xff) << 8) | (p[at + 1] & 0xff);
    }
}
