/*
 * Immutable pair of strings fixed at construction and read back through two getters.
 */
package barrage;

/**
 * 一条弹幕：发送者名字与内容
 */
public class BarrageBean {
    private final String name;
    private final String content;

    public BarrageBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
