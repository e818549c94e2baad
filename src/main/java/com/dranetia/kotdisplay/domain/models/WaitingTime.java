/*
 * Holds one waiting time both as text and as a long, starting as an empty string and zero.
 */
package com.dranetia.kotdisplay.domain.models;

public class WaitingTime {
    public String waitingTime;
    public long waitingTimeLong;

    public WaitingTime(){
        this.waitingTime = "";
        this.waitingTimeLong = 0;
    }
}
