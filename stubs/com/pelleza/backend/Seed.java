// Backend replacement: what the platform's staff set up before any user arrives — the services
// offered with their work types, the skills, the banners, the splash picture, the service phone
// and the online customer-service user.
package com.pelleza.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Seed {

    private Seed() {
    }

    static void fill(Store store) {
        String[] types = {"剪辑师", "特效师", "调色师", "动画师", "配音师", "字幕员"};
        for (String type : types) {
            store.workTypes.put(store.nextId(), type);
        }
        for (String skill : new String[]{"Premiere", "After Effects", "DaVinci Resolve", "Maya", "Cinema 4D", "Audition"}) {
            store.skills.put(store.nextId(), skill);
        }
        String[][] serves = {{"视频剪辑", "0,2"}, {"特效合成", "1,3"}, {"影视调色", "2"}, {"动画制作", "3,1"}, {"配音配乐", "4"}, {"字幕制作", "5,0"}};
        Integer[] typeIds = store.workTypes.keySet().toArray(new Integer[0]);
        int colour = 0;
        int[] colours = {0x1E7DEF, 0xEE7800, 0x2E9E5B, 0x9C27B0, 0xE02020, 0x00BAFF};
        for (String[] row : serves) {
            Store.Serve serve = new Store.Serve();
            serve.id = store.nextId();
            serve.serveName = row[0];
            serve.cover = picture(store, "serve" + serve.id + ".png", colours[colour++ % colours.length]);
            serve.synopsis = "<h3>" + row[0] + "</h3><p>平台认证的制作人员为您提供" + row[0] + "服务，按工期交付，完成后验收。</p>";
            for (String index : row[1].split(",")) {
                serve.workTypeIds.add(typeIds[Integer.parseInt(index)]);
            }
            store.serves.put(serve.id, serve);
        }
        for (int i = 0; i < 3; i++) {
            store.banners.add(picture(store, "banner" + i + ".png", colours[i]));
        }
        store.splash.add(picture(store, "splash.png", 0x1565C0));
        store.service = store.newUser(null, null);
        store.service.nickName = "在线客服";
        store.users.remove(store.service.id);
    }

    /** A stored placeholder picture of one colour; its file name. */
    private static String picture(Store store, String name, int rgb) {
        store.files.put(name, png(64, 36, rgb));
        return name;
    }

    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8);
                    raw.write(rgb);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            byte[] buffer = new byte[raw.size() + 64];
            int length = deflater.deflate(buffer);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            byte[] data = new byte[length];
            System.arraycopy(buffer, 0, data, 0, length);
            chunk(out, "IDAT", data);
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] name = type.getBytes();
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
