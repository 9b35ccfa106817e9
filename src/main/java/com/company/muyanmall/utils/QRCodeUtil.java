package com.company.muyanmall.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * 二维码生成。内置一个小的 QR 编码器：字节模式（UTF-8），纠错等级 M，版本 1-40 取能装下内容的最小版本，
 * Reed-Solomon 纠错，固定使用掩码 0（格式信息里写明掩码，扫码端按它解码）。
 */
public class QRCodeUtil {

    /** 纠错等级 M 每块纠错码字数，下标为版本号 */
    private static final int[] ECC_CODEWORDS_PER_BLOCK = {-1,
            10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26, 26, 26,
            26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28};
    /** 纠错等级 M 的分块数，下标为版本号 */
    private static final int[] NUM_ERROR_CORRECTION_BLOCKS = {-1,
            1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16,
            17, 17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49};
    /** 格式信息中纠错等级 M 的两位 */
    private static final int ECL_M_BITS = 0;
    private static final int MASK = 0;
    /** 四周留白的模块数 */
    private static final int QUIET_ZONE = 2;

    private QRCodeUtil() {
    }

    /**
     * 生成 size x size 像素的黑白二维码位图
     */
    public static Bitmap createQRCode(String content, int size) {
        boolean[][] modules = encode(content);
        int count = modules.length;
        int total = count + QUIET_ZONE * 2;
        int scale = Math.max(1, size / total);
        int offset = (size - count * scale) / 2;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < count; y++) {
            for (int x = 0; x < count; x++) {
                if (!modules[y][x]) {
                    continue;
                }
                for (int dy = 0; dy < scale; dy++) {
                    int py = offset + y * scale + dy;
                    if (py < 0 || py >= size) {
                        continue;
                    }
                    for (int dx = 0; dx < scale; dx++) {
                        int px = offset + x * scale + dx;
                        if (px >= 0 && px < size) {
                            pixels[py * size + px] = Color.BLACK;
                        }
                    }
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    /**
     * 编码为模块矩阵，[y][x]，true 为深色
     */
    static boolean[][] encode(String content) {
        byte[] data = (content == null ? "" : content).getBytes(Charset.forName("UTF-8"));
        int version;
        int dataCapacityBits = 0;
        int usedBits = 0;
        for (version = 1; ; version++) {
            dataCapacityBits = getNumDataCodewords(version) * 8;
            usedBits = 4 + (version <= 9 ? 8 : 16) + data.length * 8;
            if (usedBits <= dataCapacityBits) {
                break;
            }
            if (version >= 40) {
                throw new IllegalArgumentException("content too long for a QR code: " + data.length + " bytes");
            }
        }

        // 数据位流：模式 0100（字节）、长度、数据、终止符、补齐到字节、填充字节
        BitBuffer bb = new BitBuffer(dataCapacityBits);
        bb.append(0x4, 4);
        bb.append(data.length, version <= 9 ? 8 : 16);
        for (byte b : data) {
            bb.append(b & 0xFF, 8);
        }
        bb.append(0, Math.min(4, dataCapacityBits - bb.length));
        bb.append(0, (8 - bb.length % 8) % 8);
        for (int pad = 0xEC; bb.length < dataCapacityBits; pad ^= 0xEC ^ 0x11) {
            bb.append(pad, 8);
        }
        byte[] dataCodewords = new byte[dataCapacityBits / 8];
        for (int i = 0; i < bb.length; i++) {
            if (bb.get(i)) {
                dataCodewords[i >>> 3] |= 1 << (7 - (i & 7));
            }
        }

        Matrix matrix = new Matrix(version);
        matrix.drawFunctionPatterns();
        matrix.drawCodewords(addEccAndInterleave(dataCodewords, version));
        matrix.applyMask();
        matrix.drawFormatBits();
        return matrix.modules;
    }

    private static int getNumRawDataModules(int ver) {
        int result = (16 * ver + 128) * ver + 64;
        if (ver >= 2) {
            int numAlign = ver / 7 + 2;
            result -= (25 * numAlign - 10) * numAlign - 55;
            if (ver >= 7) {
                result -= 36;
            }
        }
        return result;
    }

    private static int getNumDataCodewords(int ver) {
        return getNumRawDataModules(ver) / 8 - ECC_CODEWORDS_PER_BLOCK[ver] * NUM_ERROR_CORRECTION_BLOCKS[ver];
    }

    /**
     * 分块、逐块算纠错码，再按列交织
     */
    private static byte[] addEccAndInterleave(byte[] data, int version) {
        int numBlocks = NUM_ERROR_CORRECTION_BLOCKS[version];
        int blockEccLen = ECC_CODEWORDS_PER_BLOCK[version];
        int rawCodewords = getNumRawDataModules(version) / 8;
        int numShortBlocks = numBlocks - rawCodewords % numBlocks;
        int shortBlockLen = rawCodewords / numBlocks;

        byte[][] blocks = new byte[numBlocks][];
        byte[] divisor = reedSolomonComputeDivisor(blockEccLen);
        for (int i = 0, k = 0; i < numBlocks; i++) {
            byte[] dat = Arrays.copyOfRange(data, k, k + shortBlockLen - blockEccLen + (i < numShortBlocks ? 0 : 1));
            k += dat.length;
            byte[] block = Arrays.copyOf(dat, shortBlockLen + 1);
            byte[] ecc = reedSolomonComputeRemainder(dat, divisor);
            System.arraycopy(ecc, 0, block, block.length - blockEccLen, ecc.length);
            blocks[i] = block;
        }

        byte[] result = new byte[rawCodewords];
        for (int i = 0, k = 0; i < blocks[0].length; i++) {
            for (int j = 0; j < blocks.length; j++) {
                // 短块在数据末尾少一个码字，跳过那个空位
                if (i != shortBlockLen - blockEccLen || j >= numShortBlocks) {
                    result[k] = blocks[j][i];
                    k++;
                }
            }
        }
        return result;
    }

    private static byte[] reedSolomonComputeDivisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < result.length; j++) {
                result[j] = (byte) reedSolomonMultiply(result[j] & 0xFF, root);
                if (j + 1 < result.length) {
                    result[j] ^= result[j + 1];
                }
            }
            root = reedSolomonMultiply(root, 0x02);
        }
        return result;
    }

    private static byte[] reedSolomonComputeRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= reedSolomonMultiply(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    /**
     * GF(2^8) 乘法，本原多项式 0x11D
     */
    private static int reedSolomonMultiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static boolean getBit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    private static final class BitBuffer {
        private final boolean[] bits;
        private int length;

        BitBuffer(int capacity) {
            bits = new boolean[capacity];
        }

        void append(int val, int len) {
            for (int i = len - 1; i >= 0; i--) {
                bits[length++] = getBit(val, i);
            }
        }

        boolean get(int i) {
            return bits[i];
        }
    }

    private static final class Matrix {
        private final int version;
        private final int size;
        private final boolean[][] modules;
        private final boolean[][] isFunction;

        Matrix(int version) {
            this.version = version;
            this.size = version * 4 + 17;
            this.modules = new boolean[size][size];
            this.isFunction = new boolean[size][size];
        }

        void drawFunctionPatterns() {
            // 定时图形
            for (int i = 0; i < size; i++) {
                setFunctionModule(6, i, i % 2 == 0);
                setFunctionModule(i, 6, i % 2 == 0);
            }
            // 三个定位图形
            drawFinderPattern(3, 3);
            drawFinderPattern(size - 4, 3);
            drawFinderPattern(3, size - 4);
            // 校正图形（避开三个定位图形所在的角）
            int[] alignPatPos = getAlignmentPatternPositions();
            int numAlign = alignPatPos.length;
            for (int i = 0; i < numAlign; i++) {
                for (int j = 0; j < numAlign; j++) {
                    if (!(i == 0 && j == 0 || i == 0 && j == numAlign - 1 || i == numAlign - 1 && j == 0)) {
                        drawAlignmentPattern(alignPatPos[i], alignPatPos[j]);
                    }
                }
            }
            // 先占住格式信息的位置，掩码确定后再写入
            drawFormatBits();
            drawVersion();
        }

        void drawFormatBits() {
            int data = ECL_M_BITS << 3 | MASK;
            int rem = data;
            for (int i = 0; i < 10; i++) {
                rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
            }
            int bits = (data << 10 | rem) ^ 0x5412;

            for (int i = 0; i <= 5; i++) {
                setFunctionModule(8, i, getBit(bits, i));
            }
            setFunctionModule(8, 7, getBit(bits, 6));
            setFunctionModule(8, 8, getBit(bits, 7));
            setFunctionModule(7, 8, getBit(bits, 8));
            for (int i = 9; i < 15; i++) {
                setFunctionModule(14 - i, 8, getBit(bits, i));
            }

            for (int i = 0; i < 8; i++) {
                setFunctionModule(size - 1 - i, 8, getBit(bits, i));
            }
            for (int i = 8; i < 15; i++) {
                setFunctionModule(8, size - 15 + i, getBit(bits, i));
            }
            setFunctionModule(8, size - 8, true);
        }

        private void drawVersion() {
            if (version < 7) {
                return;
            }
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = getBit(bits, i);
                int a = size - 11 + i % 3;
                int b = i / 3;
                setFunctionModule(a, b, bit);
                setFunctionModule(b, a, bit);
            }
        }

        private void drawFinderPattern(int x, int y) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    int xx = x + dx;
                    int yy = y + dy;
                    if (0 <= xx && xx < size && 0 <= yy && yy < size) {
                        setFunctionModule(xx, yy, dist != 2 && dist != 4);
                    }
                }
            }
        }

        private void drawAlignmentPattern(int x, int y) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dx = -2; dx <= 2; dx++) {
                    setFunctionModule(x + dx, y + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
        }

        private int[] getAlignmentPatternPositions() {
            if (version == 1) {
                return new int[0];
            }
            int numAlign = version / 7 + 2;
            int step = (version == 32) ? 26 : (version * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2;
            int[] result = new int[numAlign];
            result[0] = 6;
            for (int i = result.length - 1, pos = size - 7; i >= 1; i--, pos -= step) {
                result[i] = pos;
            }
            return result;
        }

        private void setFunctionModule(int x, int y, boolean isDark) {
            modules[y][x] = isDark;
            isFunction[y][x] = true;
        }

        /**
         * 按之字形从右下角开始，两列一组上下交替填入码字
         */
        void drawCodewords(byte[] data) {
            int i = 0;
            for (int right = size - 1; right >= 1; right -= 2) {
                if (right == 6) {
                    right = 5;
                }
                for (int vert = 0; vert < size; vert++) {
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        boolean upward = ((right + 1) & 2) == 0;
                        int y = upward ? size - 1 - vert : vert;
                        if (!isFunction[y][x] && i < data.length * 8) {
                            modules[y][x] = getBit(data[i >>> 3], 7 - (i & 7));
                            i++;
                        }
                    }
                }
            }
        }

        /**
         * 掩码 0：(x + y) 为偶数的数据模块取反
         */
        void applyMask() {
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (!isFunction[y][x] && (x + y) % 2 == 0) {
                        modules[y][x] = !modules[y][x];
                    }
                }
            }
        }
    }
}
