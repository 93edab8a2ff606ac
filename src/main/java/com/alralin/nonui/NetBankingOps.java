/*
 * Offers only a shared instance, which carries no state or calls of its own.
 */
package com.alralin.nonui;

/**
 * The net-banking group that AlraLin.getNetBanking() gives; the net-banking calls themselves are
 * o.NetBanking's.
 */
public final class NetBankingOps {
  public static final NetBankingOps Instance = new NetBankingOps();

  private NetBankingOps() {
  }
}
