package com.e.quizculturegnrale;

// One quiz question: its text, four options and the correct one. Gson writes the bookmarked
// models to JSON and reads them back through these fields.
public class QuestionModel {

    private String question, optionA, optionB, optionC, optionD, correctANS;

    public QuestionModel(String question, String optionA, String optionB, String optionC, String optionD, String correctANS) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctANS = correctANS;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getCorrectANS() {
        return correctANS;
    }
}
