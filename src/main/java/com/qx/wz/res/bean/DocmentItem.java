package com.qx.wz.res.bean;

/**
 * One entry of the document dictionary: a code and its Chinese and English texts.
 */
public class DocmentItem {

    private String documentCode;
    private String documentEN;
    private String documentCN;

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getDocumentEN() {
        return documentEN;
    }

    public void setDocumentEN(String documentEN) {
        this.documentEN = documentEN;
    }

    public String getDocumentCN() {
        return documentCN;
    }

    public void setDocumentCN(String documentCN) {
        this.documentCN = documentCN;
    }
}
