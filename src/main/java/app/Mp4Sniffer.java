/*
 * Checks whether the start of a media input looks like an MP4-family file by walking its boxes
 * with peeks. It scans at most 4096 bytes, grows that window by the size of a 'moov' box so that
 * its children are examined, and stops early at a fragment box. A file is accepted only when an
 * 'ftyp' box lists a known brand and the file's fragmentation matches what the caller asked for.
 * The one-argument isMp4 requires a fragmented file; the two-argument form requires an
 * unfragmented one.
 */
package app;

import java.io.IOException;

final class Mp4Sniffer {
    // Accepted brand codes in the 'ftyp' box.
    private static final int[] KNOWN_BOX_TYPES = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    public static boolean isMp4(MediaInput input) throws IOException {
        return sniff(input, true, false);
    }

    public static boolean isMp4(MediaInput input, boolean acceptHeic) throws IOException {
        return sniff(input, false, acceptHeic);
    }

    private static boolean sniff(MediaInput input, boolean fragmented, boolean acceptHeic) throws IOException {
        boolean isFragmented = false;
        long inputLength = input.getLength();
        // The window is the input length capped at 4096, or 4096 when the length is unknown (-1).
        // For example, a 1000-byte input gives a window of 1000.
        int bytesToSearch = (int) Math.min(inputLength == -1 ? 4096L : inputLength, 4096L);
        ByteArrayReader buffer = new ByteArrayReader(64);
        int headerSize = 0;
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        while (true) {
            if (bytesSearched < bytesToSearch) {
                buffer.reset(8);
                // A false result ends the walk, and the final check below then decides from
                // whatever was seen so far.
                if (!input.peekFully(buffer.getData(), 0, 8, true)) {
                    break;
                }
                long atomSize = buffer.readUnsignedInt();
                int atomType = buffer.readInt();
                if (atomSize == 1) {
                    // 64-bit size follows the header
                    input.peekFully(buffer.getData(), 8, 8);
                    buffer.setLimit(16);
                    atomSize = buffer.readLong();
                    // The header now spans 16 bytes: 4 for size, 4 for type and 8 for the extended
                    // size.
                    headerSize = 16;
                } else {
                    if (atomSize == 0) {
                        // size 0 means the box runs to the end of the input
                        long endPosition = input.getLength();
                        if (endPosition != -1) {
                            // The peek position is already past the 8-byte header, so adding 8
                            // gives the size of the whole box. When the length is unknown the size
                            // stays 0, and the next check rejects the input.
                            atomSize = 8 + (endPosition - input.getPeekPosition());
                        }
                    }
                    headerSize = 8;
                }
                long headerLength = headerSize;
                // Rejects sizes smaller than the header, which would otherwise give a negative
                // body length.
                if (atomSize < headerLength) {
                    return false;
                }
                bytesSearched += headerSize;
                // 'moov'
                if (atomType != 1836019574) {
                    // 'moof' or 'mvex'
                    if (atomType == 1836019558 || atomType == 1836475768) {
                        isFragmented = true;
                        break;
                    }
                    // Stops once this box would end at or beyond the search window. Any ftyp
                    // already accepted still decides the result.
                    if ((atomSize + bytesSearched) - headerLength >= bytesToSearch) {
                        break;
                    }
                    int atomDataSize = (int) (atomSize - headerLength);
                    bytesSearched += atomDataSize;
                    // 'ftyp'
                    if (atomType == 1718909296) {
                        if (atomDataSize < 8) {
                            return false;
                        }
                        buffer.reset(atomDataSize);
                        input.peekFully(buffer.getData(), 0, atomDataSize);
                        // Counts 4-byte entries. For a 16-byte body, entry 0 is the major brand,
                        // entry 1 is the minor version, which is skipped, and entries 2 and 3 are
                        // compatible brands.
                        int brandCount = atomDataSize / 4;
                        int index = 0;
                        while (true) {
                            if (index < brandCount) {
                                if (index == 1) {
                                    // skip the minor version
                                    buffer.skipBytes(4);
                                } else if (isKnownBoxType(buffer.readInt(), acceptHeic)) {
                                    foundGoodFileType = true;
                                    // This exits only the brand loop; the box walk goes on.
                                    break;
                                }
                                index++;
                            } else {
                                break;
                            }
                        }
                        // An ftyp that lists no known brand rejects the input at once.
                        if (!foundGoodFileType) {
                            return false;
                        }
                    } else if (atomDataSize != 0) {
                        input.advancePeekPosition(atomDataSize);
                    }
                } else {
                    // The window grows instead of skipping the box, so the next iterations read
                    // the moov children. For example, a 10000-byte moov raises 4096 to 14096,
                    // capped at the input length.
                    bytesToSearch += (int) atomSize;
                    if (inputLength != -1 && bytesToSearch > inputLength) {
                        bytesToSearch = (int) inputLength;
                    }
                }
            } else {
                break;
            }
        }
        // The input is rejected if no accepted ftyp was seen before the walk ended, or if its
        // fragmentation differs from the requested kind.
        if (!foundGoodFileType || fragmented != isFragmented) {
            return false;
        }
        return true;
    }

    /**
     * Accepts a brand whose upper three bytes equal a fixed prefix, a single brand that counts
     * only when acceptHeic is set, or any entry of KNOWN_BOX_TYPES.
     */
    private static boolean isKnownBoxType(int brand, boolean acceptHeic) {
        if (brand >>> 8 == 3368816) {
            return true;
        }
        if (brand == 1751476579 && acceptHeic) {
            return true;
        }
        for (int knownType : KNOWN_BOX_TYPES) {
            if (knownType == brand) {
                return true;
            }
        }
        return false;
    }
}
