package bravedex.svarochiapp.database.enitities;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A project, the top level that groups places. sno is the auto-increment row key (see
 * Project_Table); id is the project id the app and the server use.
 */
public class Project extends BaseModel implements Serializable {
    private int sno;

    private int id;

    private String name;

    private String image;

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
