/*
 * Keeps fixed UUIDs as public constants, each built from two 64-bit halves. UUID.equals compares
 * both halves, so an id read elsewhere matches a constant whenever its bits agree.
 */
package o;

import java.util.UUID;

/**
 * Each UUID is built from its most and least significant 64 bits, and the two longs together fix
 * the value.
 */
public final class DrmSchemeUuids {
    public static final UUID NIL = new UUID(0, 0);
    public static final UUID COMMON_PSSH_UUID = new UUID(1186680826959645954L, -5988876978535335093L);
    public static final UUID CLEARKEY_UUID = new UUID(-2129748144642739255L, 8654423357094679310L);
    public static final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
    public static final UUID PLAYREADY_UUID = new UUID(-7348484286925749626L, -6083546864340672619L);
}
