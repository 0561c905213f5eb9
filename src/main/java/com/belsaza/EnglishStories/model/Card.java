/*
 * Immutable pair of a text line and an image name, both set once in the constructor.
 */
package com.belsaza.EnglishStories.model;

/**
 * Card
 */
public class Card {

    private String line1;
    private String imageName;

    public Card(String line1, String imageName) {
        this.line1 = line1;
        this.imageName = imageName;
    }

    public String getLine1() {
        return line1;
    }

    public String getImageName() {
        return imageName;
    }
}
