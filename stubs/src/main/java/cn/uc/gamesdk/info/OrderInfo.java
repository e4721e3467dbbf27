/* Stand-in for the UC game SDK (cn.uc.gamesdk.info): the order that a paid purchase answers with. */
package cn.uc.gamesdk.info;

public class OrderInfo {
}
