package pe.belvaren.driver.models;

/**
 * A push or a stored notification; type routes it and data carries its payload as text.
 */
public class Message {
    private String type;
    private String title;
    private String content;
    private String data;
    private String date;

    public Message(String type, String title, String content, String data) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }
}
