/*
 * Plain holder for one multiple-choice question: its text, four option strings, the stored answer,
 * an explanation, the user's chosen answer, and two int fields, collection and done. It has no
 * persistence base and no Parcelable support, only getters and setters.
 */
package com.belravio.oxunniq.snagi.entity;

public final class MathQuestionModel {
    /**
     * id stays 0 until setId is called.
     */
    private long id;
    private String question;
    private String ansA;
    private String ansB;
    private String ansC;
    private String ansD;
    private String answer;
    private String explain;
    private String myAnswer;
    private int collection;
    private int done;

    /**
     * Every string starts empty rather than null, so fields can be compared or displayed before
     * they are filled. collection and done keep the int default of 0.
     */
    public MathQuestionModel() {
        this.question = "";
        this.ansA = "";
        this.ansB = "";
        this.ansC = "";
        this.ansD = "";
        this.answer = "";
        this.explain = "";
        this.myAnswer = "";
    }

    public final String getAnsA() {
        return this.ansA;
    }

    public final String getAnsB() {
        return this.ansB;
    }

    public final String getAnsC() {
        return this.ansC;
    }

    public final String getAnsD() {
        return this.ansD;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final int getCollection() {
        return this.collection;
    }

    public final int getDone() {
        return this.done;
    }

    public final String getExplain() {
        return this.explain;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMyAnswer() {
        return this.myAnswer;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final void setAnsA(String ansA) {
        this.ansA = ansA;
    }

    public final void setAnsB(String ansB) {
        this.ansB = ansB;
    }

    public final void setAnsC(String ansC) {
        this.ansC = ansC;
    }

    public final void setAnsD(String ansD) {
        this.ansD = ansD;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setCollection(int collection) {
        this.collection = collection;
    }

    public final void setDone(int done) {
        this.done = done;
    }

    public final void setExplain(String explain) {
        this.explain = explain;
    }

    public final void setId(long value) {
        this.id = value;
    }

    public final void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }
}
