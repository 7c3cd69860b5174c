CREATE TABLE category (id TEXT PRIMARY KEY, name TEXT NOT NULL, extra TEXT, free TEXT NOT NULL);
CREATE TABLE phrase (id INTEGER PRIMARY KEY, body TEXT NOT NULL, meaning TEXT, category TEXT NOT NULL REFERENCES category (id), favourite INTEGER NOT NULL DEFAULT 0);
INSERT INTO category VALUES ('1', 'Greetings', 'Abhivadan', '1'), ('2', 'Numbers', 'Sankhya', '1'), ('3', 'Food', 'Khana', '0'), ('4', 'Travel', 'Yatra', '0'), ('5', 'Shopping', 'Kharidari', '0'), ('6', 'Emergency', 'Apatkal', '0');
INSERT INTO phrase (body, meaning, category) VALUES
('Namaste', 'Hello', '1'), ('Aap kaise hain?', 'How are you?', '1'), ('Main theek hoon', 'I am fine', '1'), ('Dhanyavaad', 'Thank you', '1'), ('Phir milenge', 'See you again', '1'),
('Ek', 'One', '2'), ('Do', 'Two', '2'), ('Teen', 'Three', '2'), ('Chaar', 'Four', '2'), ('Paanch', 'Five', '2'),
('Mujhe bhookh lagi hai', 'I am hungry', '3'), ('Paani dijiye', 'Water, please', '3'), ('Yeh bahut swaadisht hai', 'This is very tasty', '3'),
('Station kahan hai?', 'Where is the station?', '4'), ('Ek ticket dijiye', 'One ticket, please', '4'), ('Kitni door hai?', 'How far is it?', '4'),
('Yeh kitne ka hai?', 'How much is this?', '5'), ('Bahut mehenga hai', 'It is too expensive', '5'), ('Main yeh loonga', 'I will take this', '5'),
('Madad kijiye!', 'Help!', '6'), ('Doctor ko bulaiye', 'Call a doctor', '6'), ('Police station kahan hai?', 'Where is the police station?', '6');
