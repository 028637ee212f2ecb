package net.soldavik.knots.paperplanes.models;

import java.util.ArrayList;

/**
 * One plane design: its name, description, the picture names of its folding steps, their step
 * texts and the ";"-separated summary (props).
 */
public class Plane {
    private int id;
    private String name;
    private String description;
    private ArrayList<String> picsArr;
    private ArrayList<String> picsDescArr;
    private ArrayList<String> props;

    public Plane(int id, String name, String description, ArrayList<String> picsArr, ArrayList<String> picsDescArr, ArrayList<String> props) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.picsArr = picsArr;
        this.picsDescArr = picsDescArr;
        this.props = props;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getPicsArr() {
        return picsArr;
    }

    public ArrayList<String> getPicsDescArr() {
        return picsDescArr;
    }
}
