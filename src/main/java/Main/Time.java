/*
 * A seconds counter that starts as a 300-second Countdown. TimeWindow's timer steps it, and its
 * hour, minute and second parts build the shown text.
 */
package Main;

class Time {
    private long time = 300; //seconds
    private String type = "Countdown";

    Time() {
    }

    void add(int timeToAdd) { // in seconds
        time += timeToAdd;
    }

    void sub(int timeToSub) {
        // The count never goes below zero: sub(1) at 0 leaves 0.
        if ((time - timeToSub) >= 0) {
            time -= timeToSub;
        }
    }

    void setType(String type) {
        this.type = type;
    }

    void setTimeLong(long time) {
        this.time = time;
    }

    String getType() {
        return type;
    }

    int getHours() {
        return (int) Math.floor(time / 3600);
    }

    int getMinutes() {
        // For 3725 s this gives 1 hour, 2 minutes and 5 seconds.
        return (int) Math.floor(time % 3600 / 60);
    }

    int getSeconds() {
        return (int) (time % 60);
    }

    long getTimeLong() {
        return time;
    }
}
