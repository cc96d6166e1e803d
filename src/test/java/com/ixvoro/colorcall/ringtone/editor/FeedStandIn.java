package com.ixvoro.colorcall.ringtone.editor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.call.ui.CallSettings;
import feed.ThemeFeedServer;

/**
 * The host's part of the theme feed: writes a folder of placeholder media (two groups, of four and
 * two themes: a solid-colour PNG thumbnail and a placeholder video each) under the build folder,
 * starts the stand-in feed server on 127.0.0.1 and points the app at it through the endpoint
 * field, CallSettings.encodedText, before the first screen opens.
 */
public final class FeedStandIn {
    public static final String[][] THEMES = {{"1_popular", "pop_1", "pop_2", "pop_3", "pop_4"}, {"2_fresh", "fresh_1", "fresh_2"}};
    private static final int[] COLORS = {0xE53935, 0x1E88E5, 0x43A047, 0xFDD835, 0x8E24AA, 0x00897B};

    private FeedStandIn() {}

    public static ThemeFeedServer start() throws Exception {
        ThemeFeedServer server = ThemeFeedServer.start(media(), 0);
        CallSettings.encodedText = server.encodedEndpoint();
        System.out.println("theme feed stand-in: " + server.url("/feed"));
        return server;
    }

    /** The media folder, written once: target/feed-media/GROUP/NAME.{png,mp4}. */
    public static File media() throws IOException {
        String cls = FeedStandIn.class.getResource("FeedStandIn.class").getPath();
        int at = cls.indexOf("/test-classes/");
        File dir = new File(at < 0 ? "target" : cls.substring(0, at), "feed-media");
        int c = 0;
        for (String[] group : THEMES) {
            for (String name : Arrays.copyOfRange(group, 1, group.length)) {
                File png = new File(dir, group[0] + "/" + name + ".png");
                File mp4 = new File(dir, group[0] + "/" + name + ".mp4");
                int rgb = COLORS[c++ % COLORS.length];
                if (png.isFile() && mp4.isFile()) continue;
                png.getParentFile().mkdirs();
                BufferedImage img = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < 160; y++) for (int x = 0; x < 90; x++) img.setRGB(x, y, rgb);
                ImageIO.write(img, "png", png);
                byte[] video = new byte[256 * 1024];
                Arrays.fill(video, (byte) c);
                Files.write(mp4.toPath(), video);
            }
        }
        return dir;
    }
}
