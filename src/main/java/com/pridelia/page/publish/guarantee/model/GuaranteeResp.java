package com.pridelia.page.publish.guarantee.model;

/**
 * One guarantee option as the server lists it for a subject (setup/guarantees/search/findBySubject):
 * its id, name and the text promised (detail).
 */
public class GuaranteeResp {
    private String id;
    private String name;
    private String detail;

    public GuaranteeResp() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
