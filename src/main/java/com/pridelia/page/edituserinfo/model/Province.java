/*
 * Holds a province and its cities as plain mutable data for the address pickers. A City can be
 * filled through its setters after the no-argument constructor, or through its Builder, whose
 * build passes the builder's three values through those same setters.
 */
package com.pridelia.page.edituserinfo.model;

import java.util.LinkedList;
import java.util.List;

/**
 * A province with its cities, for the address pickers. The city list starts empty (never null), so
 * cities can be added right after construction.
 */
public class Province {
    private String name;
    /**
     * setCity puts the caller's own list in place and getCity hands back this same list, so
     * additions made through either one reach the province.
     */
    private List<City> city = new LinkedList<>();

    public Province() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    /**
     * A city of the province: its id, name and short name.
     */
    public static class City {
        private String id;
        private String name;
        private String shortName;

        public City() {
        }

        /**
         * Runs through the public setters, so any logic added to them also applies to built
         * cities.
         */
        private City(Builder builder) {
            setId(builder.id);
            setName(builder.name);
            setShortName(builder.shortName);
        }

        public static Builder newBuilder() {
            return new Builder();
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

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        /**
         * Each setter returns the same builder so calls chain. Any value left unset stays null in
         * the built City.
         */
        public static final class Builder {
            private String id;
            private String name;
            private String shortName;

            private Builder() {
            }

            public Builder id(String val) {
                id = val;
                return this;
            }

            public Builder name(String val) {
                name = val;
                return this;
            }

            public Builder shortName(String val) {
                shortName = val;
                return this;
            }

            /**
             * Each call makes a new City, so one builder can build several cities that share its
             * current values.
             */
            public City build() {
                return new City(this);
            }
        }
    }
}
