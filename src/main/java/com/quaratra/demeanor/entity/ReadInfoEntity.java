/*
 * Holds real-name verification data: a state int, two id_card_no fields, the ID number and the
 * user's name.
 */
package com.quaratra.demeanor.entity;

/** 实名认证信息:idcart_state 1 为已认证 */
public class ReadInfoEntity {
    /**
     * 1 means verified, and an absent value reads as 0.
     */
    private int idcart_state;
    private String id_card_no_upper;
    private String id_card_no_lower;
    private String id_number;
    private String user_name;

    public int getIdcart_state() {
        return idcart_state;
    }

    public String getId_card_no_upper() {
        return id_card_no_upper;
    }

    public String getId_card_no_lower() {
        return id_card_no_lower;
    }

    public String getId_number() {
        return id_number;
    }

    public String getUser_name() {
        return user_name;
    }
}
